package com.jallenia.ad.util

import com.jallenia.base.config.ProjectConfig

/** The agreement links from the bundled project config. */
object ProjectJsonConfig {
    val serviceLink get() = ProjectConfig.config.serviceLink
    val policyLink get() = ProjectConfig.config.policyLink
}
