/*
 * Room entity for one digest. It can be passed whole as a Serializable intent extra, and its
 * sentence list is stored as a single text column.
 */
package com.prilania.textreading.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

/** A digest: a titled album of sentences in one category. */
@Entity
public class DigestEntity implements Serializable {
    /**
     * Left at 0 before insert, so Room assigns the next id, and updates match on that id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String classes;
    private String title;
    private String picture;
    /**
     * Stored through DatabaseManager.StringListConverter as newline-joined text, so entries must
     * not contain newlines.
     */
    private List<String> strList;
    /**
     * Collect flag and count are kept per row, for update to save.
     */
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public List<String> getStrList() {
        return strList;
    }

    public void setStrList(List<String> strList) {
        this.strList = strList;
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
