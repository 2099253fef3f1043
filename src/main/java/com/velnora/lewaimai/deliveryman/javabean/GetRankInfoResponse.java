/*
 * Response whose data wraps a datas list of RankList entries, each a record of strings.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class GetRankInfoResponse {
    public String errcode;
    public String errmsg;
    public RankInfo data;

    public class RankInfo{
        public ArrayList<RankList> datas;
    }

    public class RankList{
        public String courier_id;
        public String name;
        public String pic;
        /**
         * ranking, order_num and income_money are strings, so sorting by them compares text unless
         * they are parsed.
         */
        public String ranking;
        public String order_num;
        public String income_money;
    }
}
