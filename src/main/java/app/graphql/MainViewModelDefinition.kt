/*
 * Constructs a MainViewModel for Koin from seven scope lookups with no qualifier or parameters:
 * PreferenceStore, AuthService, UserStatusChecker, AudioRecorderApi, UserPhoneNumberRepositoryImpl
 * and ConversationRepository, with the last requested twice.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.main.MainViewModel
import app.preferences.PreferenceStore
import app.repository.ConversationRepository
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.AudioRecorderApi
import app.voip.UserStatusChecker

/**
 * Typed as returning Any so it matches Koin's definition function shape, while invoke's narrower
 * return type keeps the concrete class visible.
 */
object MainViewModelDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Both ConversationRepository lookups use the same class and no qualifier, so they resolve the
     * same definition. Whether the two arguments are one object depends on how that definition is
     * registered: a single gives one shared instance, and a factory gives two.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MainViewModel =
        MainViewModel(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = PreferenceStore::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AuthService::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = UserStatusChecker::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AudioRecorderApi::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = UserPhoneNumberRepositoryImpl::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = ConversationRepository::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = ConversationRepository::class,
            ),
        )
}
