package com.google.android.gms.auth.api.signin

import android.content.Context

/*
 * Stand-in for Google Sign-In (play-services-auth): signing in needs Google's servers, which
 * cannot be had here, so no account is ever signed in.
 */

class GoogleSignInAccount(val grantedScopes: Set<String>)

class GoogleSignInOptionsExtension(vararg val scopes: String)

object GoogleSignIn {
    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = null

    @JvmStatic
    fun hasPermissions(account: GoogleSignInAccount?, extension: GoogleSignInOptionsExtension): Boolean =
        account != null && account.grantedScopes.containsAll(extension.scopes.toList())

    @JvmStatic
    fun signOut(context: Context) = Unit
}
