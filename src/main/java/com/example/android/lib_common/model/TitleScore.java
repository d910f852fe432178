/*
 * A fixed title and score pair set once by the constructor; the score stays text and is never
 * parsed here.
 */
package com.example.android.lib_common.model;

import java.io.Serializable;

/**
 * A titled item with its score.
 */
public class TitleScore implements Serializable {
    private String title;
    private String score;

    public TitleScore(String title, String score) {
        this.title = title;
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }
}
