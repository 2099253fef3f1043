/*
 * Holds a current latitude and longitude in public fields with accessors, and computes the
 * great-circle distance between two coordinate pairs with the haversine formula on a sphere of
 * EARTH_RADIUS metres.
 */
package com.velnora.lewaimai.deliveryman.utils;

/**
 * 计算两点间距离
 */
public class CurrentLocation {

	//地球平局半径
	private static final double EARTH_RADIUS = 6378137;

	public double curLatitude = 0.0;
	public double curLongitude = 0.0;

	/**
	 * 获取两点间的距离  单位m
	 */
	public static  double DistanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = rad(lat1);
		double radLat2 = rad(lat2);
		double latDiff = radLat1 - radLat2;
		double lngDiff = rad(lng1) - rad(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(lngDiff / 2), 2)));
		// Inputs are in degrees. For example, points 0.001 degrees of latitude apart give about
		// 111.3195 m, which is rounded to 1/10000 m and then truncated to 111.
		s = s * EARTH_RADIUS * 10000;
		s = (double) Math.round(s);
		// 整数除法，结果为整米
		s = (long) s / 10000;
		return s;

	}

	public double getCurLatitude() {
		return curLatitude;
	}

	public double getCurLongitude() {
		return curLongitude;
	}

	public void setCurLatitude(double curLatitude) {
		this.curLatitude = curLatitude;
	}

	public void setCurLongitude(double curLongitude) {
		this.curLongitude = curLongitude;
	}

	private static double rad(double degrees) {
		return degrees * Math.PI / 180.0;
	}

}
