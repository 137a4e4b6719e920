// ScreenContent calls the main view model AuthViewModel.
package auth

typealias AuthViewModel = main.MainViewModel
