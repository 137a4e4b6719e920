/*
 * Maps a fixed index to a log message that is only produced when invoke is called. Indexes 0 to 22
 * each give one constant string about account retrieval, sign-out, synchronisation, token
 * retrieval, alarm scheduling or display state. Cases 7 to 11 also read
 * TripSessionRepository.DEFAULT_RESULT before returning their text. The instance keeps no other
 * state, so repeated calls with an index in range give the same string.
 */
package auth;

import app.model.AccessToken;
import app.trip.TripSessionRepository;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    /**
     * Set once in the constructor and never changed, and it alone selects the switch branch, so
     * new LogMessageSupplier(3).invoke() always returns "[end] synchronisation".
     */
    public final int index;

    public LogMessageSupplier(int index) {
        super();
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return "Account retrieval successful: signed out";
            case 1:
                return "Sign out successful";
            case 2:
                return "[start] synchronisation ";
            case 3:
                return "[end] synchronisation";
            case 4:
                return "[start] opgezochte synchronisation ";
            case 5:
                return "[end] opgezochte synchronisation";
            case 6:
                return "An uncaught error occurred during briberia synchronisation";
            case 7:
                {
                    // Reads the repository's default token before returning the message.
                    AccessToken token = TripSessionRepository.DEFAULT_RESULT;
                    return "User not authorized for requested scope, returning empty token";
                }
            case 8:
                {
                    AccessToken token = TripSessionRepository.DEFAULT_RESULT;
                    return "Access token and refresh token expired, attempt resolution";
                }
            case 9:
                {
                    AccessToken token = TripSessionRepository.DEFAULT_RESULT;
                    return "Technical error when retrieving access token, retrying";
                }
            case 10:
                {
                    AccessToken token = TripSessionRepository.DEFAULT_RESULT;
                    return "Technical error when retrieving access token, returning empty token";
                }
            case 11:
                {
                    AccessToken token = TripSessionRepository.DEFAULT_RESULT;
                    return "No resolution available, returning empty token";
                }
            case 12:
                return "Completing synchronisation due to briberia unavailable";
            case 13:
                return "Completing synchronisation due to briberia vervallen";
            case 14:
                return "Completing synchronisation due to no relevant briberia stop";
            case 15:
                return "Scheduling resynchronisation alarm";
            case 16:
                return "Resynchronisation";
            case 17:
                return "Display error";
            case 18:
                return "Display loading";
            case 19:
                return "Briberia is available, but there is no current stop, doing nothing";
            case 20:
                return "Won't schedule alarm for stop without vertrek";
            case 21:
                return "Won't schedule alarm for stop because it is invalid";
            case 22:
                return "Terugteller should already have fired for this stop, not triggering it again.";
            // Indexes outside 0 to 22 get no literal message; the result comes from the
            // mutableStateOf call.
            default:
                // Creates a new MutableState holding false on every call, so two invocations never
                // share state; the structural policy treats writing an equal value as no change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
