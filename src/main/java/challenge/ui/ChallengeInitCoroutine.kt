package challenge.ui

import com.stripe.android.stripe3ds2.views.ChallengeActivityViewModel

// Launched when the challenge view model is created.
suspend fun challengeInit(viewModel: ChallengeActivityViewModel): Unit {
    // Any exception thrown here propagates to the coroutine that launched this.
    viewModel.C.b()
}
