/*
 * Holds a workspace's count of users and its count of invited users.
 */
package app.business.model

data class UsersInBusinessManageWorkspaceStatus(
        val numOfUsers: Int,
        val numOfInvitedUsers: Int
)
