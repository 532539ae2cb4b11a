/*
 * Room queries over the digest table: by category, by id, a row count, a bulk insert and an update
 * matched by primary key.
 */
package com.prilania.textreading.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.textreading.entitys.DigestEntity;

import java.util.List;

/** The digests. */
@Dao
public interface DigestEntityDao {
    @Query("SELECT * FROM DigestEntity WHERE classes = :classes")
    List<DigestEntity> findByClasses(String classes);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM DigestEntity WHERE id = :id")
    DigestEntity findById(long id);

    @Query("SELECT COUNT(*) FROM DigestEntity")
    int count();

    @Insert
    void insert(List<DigestEntity> list);

    @Update
    void update(DigestEntity entity);
}
