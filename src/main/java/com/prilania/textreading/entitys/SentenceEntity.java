/*
 * Room entity for one sentence of a category, with its picture URL and collect state. It can be
 * passed whole as a Serializable intent extra.
 */
package com.prilania.textreading.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class SentenceEntity implements Serializable {
    /**
     * Left at 0 before insert, so Room assigns the next id, and updates match on that id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Matched exactly by SentenceEntityDao.findByClasses.
     */
    private String classes;
    private String content;
    private String picture;
    private boolean collect;
    private int collectCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }
}
