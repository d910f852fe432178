/*
 * Holds the avatar, name, level list, content and score, set once by the constructor with no
 * setters; levels keeps the very list passed in, so later changes to that list show here.
 */
package com.example.android.lib_common.model;

import java.io.Serializable;
import java.util.List;

/**
 * A user's course evaluation as the evaluation list builds it.
 */
public class UserComment implements Serializable {
    private String avatar;
    private String name;
    private List<UserLevel> levels;
    private String content;
    private int score;

    public UserComment(String avatar, String name, List<UserLevel> levels, String content, int score) {
        this.avatar = avatar;
        this.name = name;
        this.levels = levels;
        this.content = content;
        this.score = score;
    }

    /**
     * Each level pairs a numeric id with its title, both fixed at construction.
     */
    public static class UserLevel implements Serializable {
        private int id;
        private String title;

        public UserLevel(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }
}
