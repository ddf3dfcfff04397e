/*
 * Read-only evaluation record: an id, a float star, content text, a list of TagsBean, an eval_back
 * string and a long evaluate_time. It has the same fields as CommentBean without the user name and
 * head_pic.
 */
package com.quatenor.consulting.entity;

import java.io.Serializable;
import java.util.List;

public class BoolEvaluationBean implements Serializable {

    private String id;
    private float star;
    private String content;
    private List<TagsBean> tags;
    private String eval_back;
    private long evaluate_time;

    public String getId() {
        return id;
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
