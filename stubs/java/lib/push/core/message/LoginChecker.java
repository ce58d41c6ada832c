// Stand-in for the push server library's login check (lib.push.core.message.LoginChecker): a user counts as logged
// in while a listener is registered for it with MessagePusher.
package lib.push.core.message;

public final class LoginChecker {
    private static final LoginChecker INSTANCE = new LoginChecker();

    public static LoginChecker getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn(String userId) {
        return MessagePusher.getInstance().hasUser(userId);
    }
}
