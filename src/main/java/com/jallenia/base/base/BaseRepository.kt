package com.jallenia.base.base

/** The data source a BaseViewModel is typed with. */
open class BaseRepository
