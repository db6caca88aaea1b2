package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object IntFieldReader : Function1<ResponseReader, DeleteFilesMutation.DeleteFiles> {
    /**
     * Only the typename is asserted non-null; deletedCount is passed on exactly as readInt returns
     * it.
     */
    override operator fun invoke(reader: ResponseReader): DeleteFilesMutation.DeleteFiles {
        // 1. Read Fields from the specific DeletedCount object
        val deletedCount_TypeName = reader.readString(DeleteFilesMutation.DeleteFiles.FIELDS[0])!!

        // Read the deleted count as an int
        val deletedCount = IntReader.readInt(reader,DeleteFilesMutation.DeleteFiles.FIELDS[1])

        // 2. Construct the data object
        return DeleteFilesMutation.DeleteFiles(
            deletedCount_TypeName,
            deletedCount
        )
    }
}
