package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.ScalarType

/**
 * Custom scalar types and the Kotlin classes they are mapped to.
 */
enum class CustomType : ScalarType {
    /**
     * ID scalars are mapped to kotlin.String, so IDs are carried as plain strings with no parsing.
     */
    ID {
      override fun className(): String = "kotlin.String"
    
      override fun typeName(): String = "ID"
    },
    ;
    
    /**
     * Returns the name of the class associated with this scalar type.
     */
    abstract override fun className(): String
    
    /**
     * Returns the name of the type.
     */
    abstract override fun typeName(): String
}
