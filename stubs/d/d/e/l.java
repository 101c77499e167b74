// Stand-in for protobuf's InvalidProtocolBufferException: the wire data could not be parsed.
package d.d.e;

import java.io.IOException;

public class l extends IOException {
    public l(String message) {
        super(message);
    }
}
