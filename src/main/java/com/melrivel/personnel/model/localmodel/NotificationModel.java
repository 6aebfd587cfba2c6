/*
 * Holds one notification: a title, a nested content object, and string fields for extra data,
 * whether a response is needed, the response text and a division id. NotificationContentBean
 * carries the content's own title, body, category, action, sender and several ids. Every value,
 * including flags and ids, stays a String, and nothing here parses or validates one.
 */
package com.melrivel.personnel.model.localmodel;

public class NotificationModel {

    private String notification_title;
    /**
     * Null until set, so check it before reading any content field.
     */
    private NotificationContentBean notification_content;
    private String addon;
    /**
     * Kept as text, so callers compare strings rather than test a boolean.
     */
    private String is_need_response;
    private String response_content;
    /**
     * Separate from the division_id inside NotificationContentBean, and nothing here keeps the two
     * equal.
     */
    private String division_id;

    public String getNotification_title() {
        return notification_title;
    }

    public void setNotification_title(String notification_title) {
        this.notification_title = notification_title;
    }

    public NotificationContentBean getNotification_content() {
        return notification_content;
    }

    public void setNotification_content(NotificationContentBean notification_content) {
        this.notification_content = notification_content;
    }

    public String getAddon() {
        return addon;
    }

    public void setAddon(String addon) {
        this.addon = addon;
    }

    public String getIs_need_response() {
        return is_need_response;
    }

    public void setIs_need_response(String is_need_response) {
        this.is_need_response = is_need_response;
    }

    public String getResponse_content() {
        return response_content;
    }

    public void setResponse_content(String response_content) {
        this.response_content = response_content;
    }

    public String getDivision_id() {
        return division_id;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    /**
     * Static, so it can be created without an outer NotificationModel and keeps no link back to
     * one.
     */
    public static class NotificationContentBean {

        private String title;
        private String body;
        private String division_id;
        private String category;
        /**
         * The action and the ids below are stored exactly as given, with no lookup or cross-check
         * against the other fields.
         */
        private String response_action;
        private String ot_plan_id;
        private String staff_id;
        private String sender;
        private String notification_mobile_id;
        private String ed_job_item_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getDivision_id() {
            return division_id;
        }

        public void setDivision_id(String division_id) {
            this.division_id = division_id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getResponse_action() {
            return response_action;
        }

        public void setResponse_action(String response_action) {
            this.response_action = response_action;
        }

        public String getOt_plan_id() {
            return ot_plan_id;
        }

        public void setOt_plan_id(String ot_plan_id) {
            this.ot_plan_id = ot_plan_id;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getNotification_mobile_id() {
            return notification_mobile_id;
        }

        public void setNotification_mobile_id(String notification_mobile_id) {
            this.notification_mobile_id = notification_mobile_id;
        }

        public String getEd_job_item_id() {
            return ed_job_item_id;
        }

        public void setEd_job_item_id(String ed_job_item_id) {
            this.ed_job_item_id = ed_job_item_id;
        }
    }
}
