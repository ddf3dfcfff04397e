/*
 * Read-only comment record with the user's name and head_pic, a float star, content, a TagsBean
 * list, an eval_back string and a long evaluate_time. Nothing here substitutes an empty list, so
 * tags stays null when the parsed data omits it.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    private String id;
    private String user_name;
    private String head_pic;
    private float star;
    private String content;
    private List<TagsBean> tags;
    private String eval_back;
    private long evaluate_time;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public float getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getEval_back() {
        return eval_back;
    }

    public long getEvaluate_time() {
        return evaluate_time;
    }
}
