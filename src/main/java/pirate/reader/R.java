package pirate.reader;

public final class R {
}
