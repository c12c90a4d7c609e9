/*
 * Formats with the default locale and time zone. formatShort gives a short date and time, and
 * formatWithoutTime gives a medium date only.
 */
package com.jalverel.helpontour.core.extensions

import java.text.DateFormat
import java.util.Date

fun formatShort(date: Date): String =
    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date)

fun Date.formatWithoutTime(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(this)
