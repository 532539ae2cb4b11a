/*
 * Room queries over the sentence table: by category, by id, a row count, a bulk insert and an
 * update matched by primary key.
 */
package com.prilania.textreading.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.textreading.entitys.SentenceEntity;

import java.util.List;

/** The sentences. */
@Dao
public interface SentenceEntityDao {
    @Query("SELECT * FROM SentenceEntity WHERE classes = :classes")
    List<SentenceEntity> findByClasses(String classes);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM SentenceEntity WHERE id = :id")
    SentenceEntity findById(long id);

    @Query("SELECT COUNT(*) FROM SentenceEntity")
    int count();

    @Insert
    void insert(List<SentenceEntity> list);

    @Update
    void update(SentenceEntity entity);
}
