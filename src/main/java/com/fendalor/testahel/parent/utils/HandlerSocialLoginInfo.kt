/*
 * Drives Google sign-in for a social login. setCallBackGoogle builds a client that asks for email
 * and a server auth code, googleLogin launches that client's sign-in intent through a launcher the
 * caller registered, and getGoogleToken trades the returned code for an access token. The exchange
 * is an OkHttp form POST whose callback runs off the main thread, so toasts are posted back
 * through runOnUiThread. Once a token is parsed, the Google client is signed out, and the token,
 * device UUID, email, name and provider string are passed to loginViewModel.postSocialLogin.
 */
package com.fendalor.testahel.parent.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.fendalor.testahel.parent.R
import com.fendalor.testahel.parent.ui.viewModel.LoginViewModel

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class HandlerSocialLoginInfo(
    val context: Activity
) {


    //methodss googleLogin//
    fun setCallBackGoogle(
        fragment: Fragment,
        requireActivity: FragmentActivity,
        loginViewModel: LoginViewModel
    ): GoogleSignInClient {
        // Requesting a server auth code with the configured client id is what later gives
        // getGoogleToken a code to exchange.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestServerAuthCode(context.getString(
            R.string.google_client_id
        ))
            .requestEmail().build()
        val mGoogleSigninClient = GoogleSignIn.getClient(context, gso)
        return mGoogleSigninClient
    }

    fun googleLogin(
        googleCallBackLauncher: ActivityResultLauncher<Intent?>,
        mGoogleSigninClient: GoogleSignInClient?,
        fragment: Fragment,
        requireActivity: FragmentActivity,
        loginViewModel: LoginViewModel
    ) {
        // The sign-in result goes to whoever registered googleCallBackLauncher; that handler must
        // take the auth code, name and email from it and call getGoogleToken.
        googleCallBackLauncher.launch(mGoogleSigninClient?.signInIntent)


    }

    fun getGoogleToken(
        code: String,
        name: String,
        email: String,
        requireActivity: FragmentActivity,
        mGoogleSigninClient: GoogleSignInClient?,
        loginViewModel: LoginViewModel,
        socialLogin: String
    ) {

        val client = OkHttpClient()

        val formBody: RequestBody = FormBody.Builder()
            .add("grant_type", "authorization_code")
            .add("client_id", context.getString(R.string.google_client_id))
            .add("client_secret", context.getString(R.string.google_client_secret))
            .add("code", code)
            .build()

        // The token endpoint can be overridden by the testahel.google.token.url system property;
        // otherwise Google's OAuth token URL is used.
        val request: Request =
            Request.Builder().url(System.getProperty("testahel.google.token.url", "https://www.googleapis.com/oauth2/v4/token")).post(formBody)
                .build()


        //call Post Server accessToken
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                requireActivity.runOnUiThread {
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }

            }

            // OkHttp calls this for any HTTP status, so an error body without access_token makes
            // getString throw JSONException, which is handled below.
            override fun onResponse(call: Call, response: Response) {


                try {
                    // Sign-out happens before parsing, so the Google session is cleared even when
                    // no token is found.
                    mGoogleSigninClient?.signOut()
                    val result = JSONObject(response.body!!.string())

                    val value = result.getString("access_token")
                    if (value != null) {
                        val socialInfo = HashMap<String, String>()
                        socialInfo["social_provider"] = socialLogin
                        // The access token itself is sent as social_id.
                        socialInfo["social_id"] = value
                        socialInfo["uuid"] = Utils.getUUID(context)
                        socialInfo["platform"] = "android"
                        socialInfo["email"] = email
                        socialInfo["name"] = name
                        loginViewModel.postSocialLogin(socialInfo, context)

                    }

                } catch (e: JSONException) {
                    Log.v("error", e.toString())
                    e.printStackTrace()
                    requireActivity.runOnUiThread {
                        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                    }

                }


            }

        })

    }
}
