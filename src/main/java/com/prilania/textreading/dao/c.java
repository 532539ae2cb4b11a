package com.prilania.textreading.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.textreading.entitys.SentenceEntity;

import java.util.List;

/** The sentences. */
@Dao
public interface c {
    @Query("SELECT * FROM SentenceEntity WHERE classes = :classes")
    List<SentenceEntity> a(String classes);

    @Query("SELECT * FROM SentenceEntity WHERE id = :id")
    SentenceEntity b(long id);

    @Query("SELECT COUNT(*) FROM SentenceEntity")
    int d();

    @Insert
    void insert(List<SentenceEntity> list);

    @Update
    void update(SentenceEntity entity);
}
