/*
 * Builds a SecondNumberProvisioningViewModel from one scope-resolved dependency and a PhoneNumber
 * supplied by the caller.
 */
package app.graphql

import com.raltafen.chalkboard.models.PhoneNumber
import onboarding.secondnumber.SecondNumberProvisioningViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the SecondNumberProvisioningViewModel viewModel
 */
class SecondNumberProvisioningViewModelDefinition(
) : Function2<Scope, ParametersHolder, SecondNumberProvisioningViewModel> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SecondNumberProvisioningViewModel {
        // The PhoneNumber must be the first parameter passed; extra parameters are ignored, while
        // passing none at all makes this positional read fail.
        val (number: PhoneNumber) = parameterHolder
        return SecondNumberProvisioningViewModel(
            scope.get(),
            number,
        )
    }
}
