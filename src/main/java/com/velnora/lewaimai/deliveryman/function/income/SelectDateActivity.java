/*
 * Shows an AliDateView for picking either a single month or a day range, and returns the choice to
 * the caller as a result Intent. The caller sets the static fields before launching, because
 * initView reads them to configure the view. The result holds startDate and endDate as year-month
 * or year-month-day strings, plus isMonth and isBenYue. The activity finishes after a choice or a
 * cancel.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.AliDateView.AliDateView;

import java.util.Calendar;

public class SelectDateActivity extends BaseActivity {
    /**
     * Month mode, day mode, the two dates and whether day picking is allowed all come from static
     * fields set by the caller before launch, because initView reads them.
     */
    public static String startDate;public static String endDate;public static boolean isMonthMode=true;public static boolean canUseDay;@BindView(R.id.alidate)AliDateView alidate;@Override protected void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);}@Override public void initData(){super.initData();}@Override public void initView(){super.initView();setContentView(R.layout.activity_select_date);ButterKnife.bind(this);alidate.setIsCanUseDay(canUseDay);alidate.setDate(startDate,endDate,isMonthMode);alidate.setOnAliDateChangeListener(new AliDateView.OnAliDateChangeListener(){@Override public void onDateChanged(Calendar start,Calendar end,boolean isMonth){System.out.println("测试点击："+isMonth);boolean isBenYue=true;
    // In month mode both start and end carry the start date's year and month.
    if(isMonth){
        if(start!=null){
            int year=start.get(Calendar.YEAR);
            int month=start.get(Calendar.MONTH)+1;
            int day=start.get(Calendar.DAY_OF_MONTH);
            //判断此时间是否就是本月
    Calendar calendar=Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int thisyear=calendar.get(Calendar.YEAR);
            int thismonth=calendar.get(Calendar.MONTH)+1;
            // isBenYue is true only when the chosen year and month equal the current ones.
            if(year==thisyear&&thismonth==month){
                isBenYue=true;
            }else{
                isBenYue=false;
            }
            String thismonthu="";
            // Pads single-digit months, so month 3 becomes "03".
            if(month<10){
                thismonthu="0"+month;
            }else{
                thismonthu=month+"";
            }
            Intent data=new Intent();
            data.putExtra("startDate",year+"-"+thismonthu);
            data.putExtra("endDate",year+"-"+thismonthu);
            data.putExtra("isMonth",isMonth);
            data.putExtra("isBenYue",isBenYue);
            setResult(RESULT_OK,data);
            System.out.println("测试："+year+"年"+month+"月"+day+"日");
        }else{
            // With no start date the result falls back to the current month, marked as isBenYue.
            Calendar calendar=Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int thisyear=calendar.get(Calendar.YEAR);
            int thismonth=calendar.get(Calendar.MONTH)+1;
            String thismonthu="";
            if(thismonth<10){
                thismonthu="0"+thismonth;
            }else{
                thismonthu=thismonth+"";
            }
            Intent data=new Intent();
            data.putExtra("startDate",thisyear+"-"+thismonthu);
            data.putExtra("endDate",thisyear+"-"+thismonthu);
            data.putExtra("isMonth",isMonth);
            data.putExtra("isBenYue",true);
            setResult(RESULT_OK,data);
        }
    }else{
        // With no dates in day mode, the result is the current month with isMonth forced to true.
        if(start==null&&end==null){
            System.out.println("测试2222222");
            Calendar calendar=Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int thisyear=calendar.get(Calendar.YEAR);
            int thismonth=calendar.get(Calendar.MONTH)+1;
            String thismonthu="";
            if(thismonth<10){
                thismonthu="0"+thismonth;
            }else{
                thismonthu=thismonth+"";
            }
            Intent data=new Intent();
            data.putExtra("startDate",thisyear+"-"+thismonthu);
            data.putExtra("endDate",thisyear+"-"+thismonthu);
            data.putExtra("isMonth",true);
            data.putExtra("isBenYue",true);
            setResult(RESULT_OK,data);
        }else{
            System.out.println("测试wwwww");
            //首先判断是否在三个月内
    Calendar max=end;
            Calendar min=start;
            // Orders the pair so that min is the earlier date.
            if(start!=null&&end!=null){
                if(start.after(end)){
                    max=start;
                    min=end;
                }
                //判断间隔是否在3个月（90天内）
    long pox=max.getTime().getTime()-min.getTime().getTime();
                // Integer division truncates to whole days. A 90-day span passes; 91 or more shows
                // a toast and returns before setResult and finish, so the picker stays open.
                long days=pox/(1000*3600*24);
                if(days>=91){
                    UIUtils.showToastSafe("起始时间请控制在3个月内！");
                    return;
                }
                //较早的日期作为开始日期
                start=min;
                end=max;
            }
            // When only one date is given, it serves as both start and end.
            if(start==null){
                start=end;
            }
            if(end==null){
                end=start;
            }
            int year=start.get(Calendar.YEAR);
            int month=start.get(Calendar.MONTH)+1;
            int day=start.get(Calendar.DAY_OF_MONTH);
            String thismonthu="";
            if(month<10){
                thismonthu="0"+month;
            }else{
                thismonthu=month+"";
            }
            String thisdayu="";
            if(day<10){
                thisdayu="0"+day;
            }else{
                thisdayu=day+"";
            }
            int year1=end.get(Calendar.YEAR);
            int month1=end.get(Calendar.MONTH)+1;
            int day1=end.get(Calendar.DAY_OF_MONTH);
            String thismonthu1="";
            if(month1<10){
                thismonthu1="0"+month1;
            }else{
                thismonthu1=month1+"";
            }
            String thisdayu1="";
            if(day1<10){
                thisdayu1="0"+day1;
            }else{
                thisdayu1=day1+"";
            }
            Intent data=new Intent();
            // Day and month are zero-padded, so day 5 of month 3 gives "-03-05".
            data.putExtra("startDate",year+"-"+thismonthu+"-"+thisdayu);
            data.putExtra("endDate",year1+"-"+thismonthu1+"-"+thisdayu1);
            data.putExtra("isMonth",isMonth);
            data.putExtra("isBenYue",false);
            setResult(RESULT_OK,data);
        }
    }
    // Reached by every path that set a result; only the over-range check returns before it.
    finish();}@Override public void onCancel(){finish();}});}}
