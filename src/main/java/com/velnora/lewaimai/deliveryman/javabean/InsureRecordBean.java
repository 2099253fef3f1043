package com.velnora.lewaimai.deliveryman.javabean;

/**
 * 作用：保险记录详情bean
 */

public class InsureRecordBean {
    public String id;
    public String guard_start_date;
    public String guard_end_date;
    /**
     * Per the note below, this is 1 when the insurance is valid and 0 when it is invalid. The
     * server sends an int, but it is stored here as a string.
     */
    public String is_valid;
    /**
     * guard_start_date | string | 保险开始时间
     guard_end_date | string | 保险截止时间
     is_valid | int | 状态，0无效失效，1有效生效
     id | int | 保险id
     * */
}
