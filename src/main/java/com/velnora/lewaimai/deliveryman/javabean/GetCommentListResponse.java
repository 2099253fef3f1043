/*
 * Response with an errcode/errmsg pair and a Comment record of total_grade plus rows of
 * CommentInfo.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class GetCommentListResponse {
    public String errcode;
    public String errmsg;
    public Comment data;

    public class Comment{
        public String total_grade;
        public ArrayList<CommentInfo> rows;

        /**
         * Non-static and nested inside Comment, so direct creation needs a Comment instance; score
         * is a string.
         */
        public class CommentInfo{
            public String init_time;
            public String name;
            public String score;
            public String content;
            public String type;
        }
    }
}
