package loginnavigation

/** Where the sign-in goes once the two-step check is passed. */
enum class ConfigAccess2faState { INDUCTION, HOME }
