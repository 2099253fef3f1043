/*
 * Holds an order's cabinet cell states: errcode and errmsg wrap a list of cells, each with a
 * number and an occupancy status.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

/**
 * 订单信息中保温柜相关信息接口（订单详情中使用）
 */
public class OrderCabinetInfoResponse {

    public String errcode;   //400 有误    200 成功
    public String errmsg;

    public OrderCabinetInfo data;

    public class OrderCabinetInfo{
        public ArrayList<CellInfo> cell_status;
    }

    public class CellInfo{
        public String cell_no;  //保温柜格口编号
        public String status;  //保温柜格口状态  'empty': 保温柜空闲， 'occupied': 保温柜占用
    }
}
