package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/** The view model every screen of the app creates from its type argument. */
open class BaseViewModel<R : BaseRepository> : ViewModel()
