/*
 * Two-constant enum, LOGIN and REGISTER, for choosing between those two authentication kinds.
 */
package com.raltafen.chalkboard.network

enum class AuthType {
  LOGIN,
  REGISTER
}
