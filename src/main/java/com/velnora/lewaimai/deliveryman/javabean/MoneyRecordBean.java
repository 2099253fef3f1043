package com.velnora.lewaimai.deliveryman.javabean;

/**
 * 作用：提现记录条目记录javabean
 */

public class MoneyRecordBean {
    public String day;
    /**
     * The amount is a string and must be parsed before any arithmetic.
     */
    public String sum;
/*day | string 日期
sum | string 金额*/
}
