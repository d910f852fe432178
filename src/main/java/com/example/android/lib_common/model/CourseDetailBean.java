/*
 * Model of a course detail answer whose field names are the JSON keys themselves, which is why
 * snake_case fields sit behind camelCase getters. Nested static classes mirror the nested objects:
 * base info, discounts, comments with their users and ranks, the PPT link and the lessons. Every
 * class is Serializable, so the whole tree can travel as one Serializable value; LessonVideo also
 * carries a local select flag.
 */
package com.example.android.lib_common.model;

import java.io.Serializable;
import java.util.List;

/**
 * A course as aunt_course/{id} answers it: base info, discounts, the data tab (introduction HTML
 * and comments) and the anthology tab (slides and lessons).
 */
public class CourseDetailBean implements Serializable {
    private CourseBaseInfo base_info;
    private List<CourseDiscount> discounts;
    private String introduction;
    private List<CourseComment> comment_list;
    /**
     * Read as given; it is not derived from the size of comment_list.
     */
    private int comment_count;
    /**
     * Read through isComment(); it is false when the key is missing.
     */
    private boolean is_comment;
    private CoursePpt ppt;
    private List<LessonVideo> lesson_list;

    public CourseBaseInfo getBaseInfo() {
        return base_info;
    }

    public List<CourseDiscount> getDiscounts() {
        return discounts;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<CourseComment> getCommentList() {
        return comment_list;
    }

    public int getCommentCount() {
        return comment_count;
    }

    public boolean isComment() {
        return is_comment;
    }

    public CoursePpt getPpt() {
        return ppt;
    }

    public List<LessonVideo> getLessonList() {
        return lesson_list;
    }

    public static class CourseBaseInfo implements Serializable {
        private int id;
        /**
         * goods_id is separate from id; getGoodsId and getId each return their own value
         * unchanged.
         */
        private int goods_id;
        private String name;
        private String cover_img;
        /**
         * Price as an integer from the answer; no unit conversion happens here.
         */
        private int price;
        private String present;
        private String consult_url;
        private int watch_num;
        /**
         * classed_id keeps the spelling of its JSON key; getClassedId returns it unchanged.
         */
        private int classed_id;
        /**
         * Boolean flags default to false when absent, so a missing is_on_sale reads as not on
         * sale.
         */
        private boolean is_azero;
        private boolean is_purchased;
        private boolean is_enrolled;
        private boolean is_on_sale;

        public int getId() {
            return id;
        }

        public int getGoodsId() {
            return goods_id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImg() {
            return cover_img;
        }

        public int getPrice() {
            return price;
        }

        public String getPresent() {
            return present;
        }

        public String getConsultUrl() {
            return consult_url;
        }

        public int getWatchNum() {
            return watch_num;
        }

        public int getClassedId() {
            return classed_id;
        }

        public boolean isAzero() {
            return is_azero;
        }

        public boolean isPurchased() {
            return is_purchased;
        }

        public boolean isEnrolled() {
            return is_enrolled;
        }

        public boolean isOnSale() {
            return is_on_sale;
        }
    }

    public static class CourseDiscount implements Serializable {
        private String name;
        private String desc;
        /**
         * desc and desc_list are separate keys; neither is built from the other here.
         */
        private List<String> desc_list;
        private List<String> coupon_names;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getDescList() {
            return desc_list;
        }

        public List<String> getCouponNames() {
            return coupon_names;
        }
    }

    public static class CourseComment implements Serializable {
        private CommentUser user;
        private String content;

        public CommentUser getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public static class CommentUser implements Serializable {
            private String avatar;
            private String name;
            /**
             * Score is a float; an integer in the JSON parses into it too.
             */
            private float score;
            private List<UserRank> rank_list;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public float getScore() {
                return score;
            }

            public List<UserRank> getRankList() {
                return rank_list;
            }

            public static class UserRank implements Serializable {
                private String title;
                /**
                 * The colour stays the text the answer sends; turning it into a colour value is
                 * left to the caller.
                 */
                private String color_code;

                public String getTitle() {
                    return title;
                }

                public String getColorCode() {
                    return color_code;
                }
            }
        }
    }

    public static class CoursePpt implements Serializable {
        private String ppt_url;

        public String getPptUrl() {
            return ppt_url;
        }
    }

    public static class LessonVideo implements Serializable {
        private String video_name;
        /**
         * Duration is kept as text, not as a number of seconds.
         */
        private String duration;
        private int video_view;
        private String video_url;
        /**
         * Local selection state; it starts false unless the answer has a select key, and is
         * changed through setSelect.
         */
        private boolean select;

        public String getVideoName() {
            return video_name;
        }

        public String getDuration() {
            return duration;
        }

        public int getVideoView() {
            return video_view;
        }

        public String getVideoUrl() {
            return video_url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
