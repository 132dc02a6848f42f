package host;

/** The host that a CipherUtil may be built for; CipherUtil keeps nothing of it. */
public class HostContext {
}
