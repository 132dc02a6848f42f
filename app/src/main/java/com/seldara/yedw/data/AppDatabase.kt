package com.seldara.yedw.data

import androidx.room.Room
import com.seldara.yedw.App

/** The one database of the app, opened on first use. */
val appDb: AppDatabase by lazy {
    Room.databaseBuilder(App.instance, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
        .fallbackToDestructiveMigration()
        .build()
}
