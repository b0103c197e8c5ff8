package b.d.f;

/** Stand-in for the message runtime's "message or builder" marker (protobuf-lite style). */
public interface o {
}
