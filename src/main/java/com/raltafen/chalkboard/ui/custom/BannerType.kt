/*
 * Lists four banner kinds as a plain enum with no fields or behavior.
 */
package com.raltafen.chalkboard.ui.custom

enum class BannerType { INFO, WARNING, ERROR, SUCCESS }
