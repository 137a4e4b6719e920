package auth

/** auth.AuthViewModel: the name the root screen uses for the main view model (sign-in session). */
typealias AuthViewModel = main.MainViewModel
