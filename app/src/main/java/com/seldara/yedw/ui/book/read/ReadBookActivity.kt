package com.seldara.yedw.ui.book.read

import androidx.appcompat.app.AppCompatActivity

/**
 * The reader screen, reached at start when pref defaultToRead is set. Only the screen stands so far: its
 * members (menu callbacks, dialogs, config) come with the reader.
 */
class ReadBookActivity : AppCompatActivity()
