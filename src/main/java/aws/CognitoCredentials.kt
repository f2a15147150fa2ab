package aws

import com.amazonaws.auth.CognitoCachingCredentialsProvider

/**
 * Holds the one credentials provider that every upload shares once it is created.
 */
object CognitoCredentials {
    var credentialsProvider: CognitoCachingCredentialsProvider? = null
}
