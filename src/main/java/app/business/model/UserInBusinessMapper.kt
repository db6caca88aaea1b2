/*
 * Builds UserInBusiness models from server user data, either from a single user fragment or from
 * the users-in-business query list, and marks which user matches the current user id.
 */
package app.business.model

import app.graphql.UsersInBusinessQuery
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.UserInBusiness
import conversation.UserFragment

object UserInBusinessMapper {
    fun toUserInBusiness(serverUser: UserFragment, currentUserId: String): UserInBusiness {
        // A missing fullName falls back to the lowercased user string resource, or stays null when
        // no app context is available; isLoggedIn is true only for the user whose id equals
        // currentUserId.
        return UserInBusiness(
            id =  serverUser.id,
            nodeId = serverUser.nodeId,
            email = serverUser.email,
            role = serverUser.role,
            status = serverUser.status,
            fullName = serverUser.fullName ?: ChalkboardApplication.getAppContext()?.getString(R.string.user)?.lowercase(),
            avatar = serverUser.avatar,
            isLoggedIn = currentUserId == serverUser.id,
            phoneNumbers = serverUser.phoneNumbers
        )
    }

    /**
     * Every entry must be non-null, since a null one throws; unlike toUserInBusiness, this passes
     * no phoneNumbers.
     */
    fun toUserInBusinessList(serverUsers: List<UsersInBusinessQuery.User?>, currentUserId: String): ArrayList<UserInBusiness> {
        return ArrayList(serverUsers.map {
            UserInBusiness(
                id = it!!.id,
                nodeId = it.nodeId,
                email = it.email,
                role = it.role,
                status = it.status,
                fullName = it.fullName ?: ChalkboardApplication.getAppContext()?.getString(R.string.user)?.lowercase(),
                avatar = it.avatar,
                isLoggedIn = currentUserId == it.id
            )
        })
    }
}
