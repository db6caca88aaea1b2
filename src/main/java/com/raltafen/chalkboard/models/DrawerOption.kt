package com.raltafen.chalkboard.models

import com.raltafen.chalkboard.R
import java.io.Serializable

/**
 * Represents a single option in the drawer menu.
 *
 * @property icon Resource ID for the icon (0 for no icon)
 * @property title The text label of the drawer option
 * @property titleColor Color resource ID for the text
 * @property itemId Identifier of the option
 * @property subtitle Optional subtitle text
 * @property vectorDrawableXML Custom vector drawable XML string
 * @property backgroundColor Color for the icon background
 * @property foregroundColor Color for the icon foreground
 */
data class DrawerOption (
  val icon: Int = 0,
  val title: String,
  val titleColor: Int = R.color.NeutralsCarbon,
  val itemId: String,
  val subtitle: String = "",
  val vectorDrawableXML: String = "",
  val backgroundColor: String = "",
  val foregroundColor: String = ""
) : Serializable
