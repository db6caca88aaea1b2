/*
 * Decodes WorkspaceDetailsQuery's business object, reading four strings and then the nested
 * contact address through WorkspaceAddressReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object WorkspaceBusinessMapper : Function1<ResponseReader, WorkspaceDetailsQuery.Business> {
    override fun invoke(reader: ResponseReader): WorkspaceDetailsQuery.Business {
        // typeName and tenantSlug throw NullPointerException when null; id, organizationName and
        // contact are allowed to be null.
        val typeName = reader.readString(WorkspaceDetailsQuery.Business.FIELDS[0])!!
        val id = reader.readString(WorkspaceDetailsQuery.Business.FIELDS[1])
        val organizationName = reader.readString(WorkspaceDetailsQuery.Business.FIELDS[2])
        val tenantSlug = reader.readString(WorkspaceDetailsQuery.Business.FIELDS[3])!!
        
        // There is no !! here, so a null contact object is passed to Business as null, unlike
        // typeName and tenantSlug.
        val contact = reader.readObject(WorkspaceDetailsQuery.Business.FIELDS[4], WorkspaceAddressReader)
        
        return WorkspaceDetailsQuery.Business(typeName, id, organizationName, tenantSlug, contact)
    }
}
