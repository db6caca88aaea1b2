/*
 * Exception that carries an optional Apollo response error and uses its message, or a fixed
 * fallback text when the error or its message is null.
 */
package com.raltafen.chalkboard.network.apollo

import com.apollographql.apollo.api.Error as ResponseError

class ApolloErrorException(val errorResponse: ResponseError?) :
  Exception(errorResponse?.message ?: "Something went wrong.")
