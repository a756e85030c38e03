/*
 * Encodes LogEvent values through a single shared instance; the private constructor means no other
 * instance can be created. A static block builds field descriptors for options, eventType and
 * errorCode, tagged 1, 2 and 3 in that order. encode receives untyped arguments and casts them to
 * LogEvent and ValueEncoderContext.
 */
package unnamed;

import java.io.IOException;

final class LogEventEncoder implements ObjectEncoder<LogEvent> {
  static final LogEventEncoder INSTANCE = new LogEventEncoder();

  static {
    // Each descriptor gets its numeric tag from a FieldTagBuilder, which is attached as a property
    // before build().
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    FieldTagBuilder optionsTag = new FieldTagBuilder();
    optionsTag.tag(1);
    optionsBuilder.withProperty(optionsTag.build()).build();
    FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
    FieldTagBuilder eventTypeTag = new FieldTagBuilder();
    eventTypeTag.tag(2);
    eventTypeBuilder.withProperty(eventTypeTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    FieldTagBuilder errorCodeTag = new FieldTagBuilder();
    errorCodeTag.tag(3);
    errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  private LogEventEncoder() {}

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Passing an argument of the wrong type makes these casts throw ClassCastException.
    LogEvent logEvent = (LogEvent) obj;
    ValueEncoderContext context = (ValueEncoderContext) obj2;
    throw null;
  }
}
