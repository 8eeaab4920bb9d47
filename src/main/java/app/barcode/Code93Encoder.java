/*
 * Turns characters from encoderState into values 0–39 and writes them three at a time. encode
 * reads one character per step and buffers its value through encodeChar. Each time the buffer
 * length reaches a multiple of three it writes a triplet. It keeps going only while lookAhead
 * still returns the block size; otherwise it switches to mode 0. finish runs after the loop in
 * both cases and closes the mode.
 */
package app.barcode;

public final class Code93Encoder extends BarcodeEncoder {
    @Override
    public void encode(EncoderState encoderState) {
        StringBuilder buffer = new StringBuilder();
        while (encoderState.hasMoreChars()) {
            char c = encoderState.getCurrentChar();
            encoderState.pos++;
            encodeChar(c, buffer);
            if (buffer.length() % 3 == 0) {
                writeTriplet(encoderState, buffer);
                if (EncodingUtils.lookAhead(encoderState.getMessage(), encoderState.pos, getBlockSize()) != getBlockSize()) {
                    encoderState.switchMode(0);
                    break;
                }
            }
        }
        finish(encoderState, buffer);
    }

    @Override
    public int getBlockSize() {
        return 3;
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        // Values: carriage return 0, '*' 1, '>' 2, space 3, digits 4–13 ('7' gives 11), letters
        // 14–39 ('C' gives 16); any other character goes to illegalCharacter.
        if (c == ' ') {
            sb.append((char) 3);
        } else if (c == '*') {
            sb.append((char) 1);
        } else if (c == '>') {
            sb.append((char) 2);
        } else if (c == '\r') {
            sb.append((char) 0);
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
        } else {
            EncodingUtils.illegalCharacter(c);
            throw null;
        }
        return 1;
    }

    @Override
    public void finish(EncoderState encoderState, StringBuilder sb) {
        encoderState.updateSymbol();
        int remainder = encoderState.getSymbol().getCapacity() - encoderState.getCodewordCount();
        int length = sb.length();
        encoderState.pos -= length;
        // Both counts are taken after updateSymbol and after pos moves back by the buffered
        // length. Codeword 254 is skipped only when remaining characters and free capacity are
        // equal and at most 1, such as 0 and 0 or 1 and 1. Two characters left, or two free
        // codewords, always write it.
        if (encoderState.getRemainingChars() > 1 || remainder > 1 || encoderState.getRemainingChars() != remainder) {
            encoderState.writeCodeword((char) 254);
        }
        if (encoderState.getNextMode() < 0) {
            encoderState.switchMode(0);
        }
    }
}
