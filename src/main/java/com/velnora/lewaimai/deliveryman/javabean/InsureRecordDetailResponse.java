package com.velnora.lewaimai.deliveryman.javabean;

/**
 * 作用：保险记录详情返回数据
 */

public class InsureRecordDetailResponse {
    /**
     * Holds a single insurance record, and may be null when the request fails.
     */
    public InsureDetail data;
    public String errcode;
    public String errmsg;
    public class InsureDetail{
        public String guard_no;
        public String url;
        public String guard_start_date;
        public String guard_end_date;
        /**
         * Per the note below, 1 means valid and 0 means invalid, compared as a string.
         */
        public String is_valid;
        public String name;
        public String id_card;
        /**
         * Per the note below, this holds the rejection reason.
         */
        public String memo;
    }
    /**
     * guard_no | string | 保险卡号
     url | string | 保险证明图片
     guard_start_date | string | 生效时间
     guard_end_date | string | 失效时间
     is_valid | int | 状态 1有效，0无效
     name | string | 姓名
     id_card | string | 身份证
     memo | string | 拒绝理由
     * */
}
