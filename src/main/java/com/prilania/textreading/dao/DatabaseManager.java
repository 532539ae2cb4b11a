/*
 * A Room database holding the sentence and digest tables, opened once per process as a lazily
 * built singleton. The two DAOs come from that single instance, and list columns pass through the
 * nested converter.
 */
package com.prilania.textreading.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.prilania.textreading.entitys.DigestEntity;
import com.prilania.textreading.entitys.SentenceEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Database(entities = {SentenceEntity.class, DigestEntity.class}, version = 1, exportSchema = false)
@TypeConverters(DatabaseManager.StringListConverter.class)
public abstract class DatabaseManager extends RoomDatabase {
    // Volatile, so a thread that sees the field non-null also sees a fully built database.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // The second check, under the lock, stops two first callers from both building a
                // database.
                if (instance == null) {
                    // Using the application context keeps the singleton from holding on to an
                    // activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "textreading.db").build();
                }
            }
        }
        return instance;
    }

    public abstract SentenceEntityDao getSentenceEntityDao();

    public abstract DigestEntityDao getDigestEntityDao();

    /** Stores a list of one-line strings as lines. */
    public static class StringListConverter {
        @TypeConverter
        public static String fromList(List<String> list) {
            // ["a", "b"] is stored as "a\nb". An entry that itself contains a newline comes back
            // as two entries.
            return list == null ? null : String.join("\n", list);
        }

        @TypeConverter
        public static List<String> toList(String lines) {
            // Empty text gives an empty list, so [""] comes back as []. The -1 limit keeps
            // trailing empty entries, so "a\n" gives ["a", ""].
            return lines == null ? null : lines.isEmpty() ? new ArrayList<>() : Arrays.asList(lines.split("\n", -1));
        }
    }
}
