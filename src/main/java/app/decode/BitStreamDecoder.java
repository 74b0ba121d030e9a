package app.decode;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Decodes a bit stream into text and optional extra integer values.
 * Supports numeric, alphanumeric, and symbol modes
 *
 */
public final class BitStreamDecoder {

  /**
   * Bits are read through h(index) and the stream length is l(); every bounds check below compares
   * against l().
   */
  public final BitArray bits;
  /**
   * Holds the current bit position and active mode, shared by all segment readers of this decoder.
   */
  public final ModeCursor modeCursor;
  /**
   * Reused for every segment; decodeSegment clears it first, so text from one segment never leaks
   * into the next.
   */
  public final StringBuilder resultBuffer;

  /**
   * Creates a stateful decoder that reads from {@code source}.
   *
   * @param source bit source to parse
   */
  public BitStreamDecoder(BitArray source) {
    bits = source;
    modeCursor = new ModeCursor();
    resultBuffer = new StringBuilder();
  }

  /**
   * Reads a contiguous block of bits and interprets them as an integer.
   *
   * @param source bit source to read from
   * @param startIndex starting bit offset
   * @param bitCount number of bits to read
   * @return integer value of the bit block (MSB first)
   */
  public static int readBits(BitArray source, int startIndex, int bitCount) {
    int result = 0;
    // Bits are packed most significant first; for bitCount 3 and bits 1,0,1 the result is 4 + 1 =
    // 5.
    for (int index = 0; index < bitCount; ++index) {
      if (source.get(startIndex + index)) {
        result |= 1 << ((bitCount - index) - 1);
      }
    }
    return result;
  }

  /**
   * Decodes the full stream, appending text into the provided builder.
   *
   * @param out builder to receive decoded text
   * @param startIndex starting bit offset
   * @return the final decoded string
   * @throws FormatException if the data is malformed
   */
  public String decode(StringBuilder out, int startIndex)
      throws NotFoundException, FormatException {
    // The extra value of one segment becomes the leading text of the next one.
    String extraValue = null;
    while (true) {
      DecodedSegment segment = decodeSegment(startIndex, extraValue);
      String text = SegmentText.normalize(segment.getText());
      if (text != null) {
        out.append(text);
      }
      extraValue = segment.hasExtraValue() ? String.valueOf(segment.getExtraValue()) : null;
      // The loop ends only when a segment leaves the position unchanged, so a segment that makes
      // no progress ends decoding.
      if (startIndex == segment.getPosition()) {
        break;
      }
      startIndex = segment.getPosition();
    }
    return out.toString();
  }

  /**
   * Reads a single alphanumeric unit of 5 or 6 bits.
   *
   * @param startIndex bit offset
   * @return decoded unit and updated bit position
   */
  public CharacterUnit readAlphanumericUnit(int startIndex) {
    int fivebits = readBitsAt(startIndex, 5);
    // The 5-bit value 15 is checked before the 5 to 14 range, and both before any 6-bit read,
    // because the shorter forms take priority.
    if (fivebits == 15) {
      return new CharacterUnit(startIndex + 5, '$');
    } else if (fivebits >= 5 && fivebits < 15) {
      // Values 5 to 14 map to '0' through '9' (5 + 43 = 48).
      return new CharacterUnit(startIndex + 5, (char) (fivebits + 43));
    }
    int sixBits = readBitsAt(startIndex, 6);
    // Values 32 to 57 map to 'A' through 'Z' (32 + 33 = 65).
    if (sixBits >= 32 && sixBits < 58) {
      return new CharacterUnit(startIndex + 6, (char) (sixBits + 33));
    }
    char symbol;
    switch (sixBits) {
      case 58:
        symbol = '*';
        break;
      case 59:
        symbol = ',';
        break;
      case 60:
        symbol = '-';
        break;
      case 61:
        symbol = '.';
        break;
      case 62:
        symbol = '/';
        break;
      // canReadAlphanumericUnit accepts only inputs that one of the branches above handles, so
      // callers that check it first never reach this throw.
      default:
        throw new IllegalStateException("Decoding invalid alphanumeric value: " + sixBits);
    }
    return new CharacterUnit(startIndex + 6, symbol);
  }

  /**
   * Decodes one segment using the current mode state.
   *
   * @param startIndex bit offset for this segment
   * @param extraValue optional extra value carried from the previous segment
   * @return decoded segment with updated position
   * @throws FormatException if the segment is malformed
   */
  public DecodedSegment decodeSegment(int startIndex, String extraValue) throws FormatException {
    // The position is reset on the cursor, but the mode is not, so the mode carries over from the
    // previous segment.
    resultBuffer.setLength(0);
    if (extraValue != null) {
      resultBuffer.append(extraValue);
    }
    modeCursor.setPosition(startIndex);
    DecodedSegment nextSegment = decodeNext();
    // decodeNext can return null when a pass makes no progress, so the null check is required.
    if (nextSegment != null && nextSegment.hasExtraValue()) {
      return new DecodedSegment(
          modeCursor.getPosition(),
          resultBuffer.toString(),
          nextSegment.getExtraValue());
    }
    return new DecodedSegment(modeCursor.getPosition(), resultBuffer.toString());
  }

  /**
   * Reads a symbol-mode unit of 5, 7 or 8 bits.
   *
   * @param startIndex bit offset
   * @return decoded unit and updated bit position
   * @throws FormatException if the unit is invalid
   */
  public CharacterUnit readSymbolUnit(int startIndex) throws FormatException {
    int firstFive = readBitsAt(startIndex, 5);
    // The 5-bit forms match readAlphanumericUnit exactly; only the longer forms differ.
    if (firstFive == 15) {
      return new CharacterUnit(startIndex + 5, '$');
    } else if (firstFive >= 5 && firstFive < 15) {
      return new CharacterUnit(startIndex + 5, (char) (firstFive + 43));
    }

    int sevenBits = readBitsAt(startIndex, 7);
    // 64 to 89 map to 'A' through 'Z' (64 + 1 = 65); 90 to 115 map to 'a' through 'z' (90 + 7 =
    // 97).
    if (sevenBits >= 64 && sevenBits < 90) {
      return new CharacterUnit(startIndex + 7, (char) (sevenBits + 1));
    } else if (sevenBits >= 90 && sevenBits < 116) {
      return new CharacterUnit(startIndex + 7, (char) (sevenBits + 7));
    }

    char symbol;
    int eightBits = readBitsAt(startIndex, 8);
    switch (eightBits) {
      case 232:
        symbol = '!';
        break;
      case 233:
        symbol = '"';
        break;
      case 234:
        symbol = '%';
        break;
      case 235:
        symbol = '&';
        break;
      case 236:
        symbol = '\'';
        break;
      case 237:
        symbol = '(';
        break;
      case 238:
        symbol = ')';
        break;
      case 239:
        symbol = '*';
        break;
      case 240:
        symbol = '+';
        break;
      case 241:
        symbol = ',';
        break;
      case 242:
        symbol = '-';
        break;
      case 243:
        symbol = '.';
        break;
      case 244:
        symbol = '/';
        break;
      case 245:
        symbol = ':';
        break;
      case 246:
        symbol = ';';
        break;
      case 247:
        symbol = '<';
        break;
      case 248:
        symbol = '=';
        break;
      case 249:
        symbol = '>';
        break;
      case 250:
        symbol = '?';
        break;
      case 251:
        symbol = '_';
        break;
      case 252:
        symbol = ' ';
        break;
      default:
        // canReadSymbolUnit accepts only 232 to 252, the same range as these cases.
        throw FormatException.getFormatInstance();
    }
    return new CharacterUnit(startIndex + 8, symbol);
  }

  /**
   * Reads a two-digit numeric unit from the current bit offset.
   *
   * @param startIndex bit offset
   * @return decoded unit containing two digits and new position
   */
  public TwoDigitUnit readTwoDigitUnit(int startIndex) throws FormatException {
    final int mainBitsOffset = 8;
    int endIndex;
    int tempVal;
    int digit1;
    int digit2;
    // With fewer than 7 bits left, a 4-bit tail is read and the position jumps to the end of the
    // stream. A value of 0 gives the pair 10,10, and a value n gives n - 1 followed by 10.
    if (startIndex + 7 > bits.getSize()) {
      tempVal = readBitsAt(startIndex, 4);
      if (tempVal == 0) {
        return new TwoDigitUnit(bits.getSize(), 10, 10);
      } else {
        return new TwoDigitUnit(bits.getSize(), (tempVal - 1), 10);
      }
    } else {
      endIndex = startIndex + 7;
      // The offset of 8 is safe because canReadTwoDigitUnit requires one of the first four bits to
      // be set, which makes the 7-bit value at least 8. For example, 30 - 8 = 22 gives the digits
      // 2 and 0.
      tempVal = readBitsAt(startIndex, 7) - mainBitsOffset;
      digit1 = tempVal / 11;
      digit2 = tempVal % 11;

      return new TwoDigitUnit(endIndex, digit1, digit2);
    }
  }

  /**
   * Convenience access to the underlying bit source.
   *
   * @param startIndex bit offset
   * @param bitCount number of bits to read
   * @return integer value of the bit range
   */
  public int readBitsAt(int startIndex, int bitCount) {
    return readBits(bits, startIndex, bitCount);
  }

  /**
   * Returns true if the following 3 bits are all zero (padding).
   *
   * @param startIndex bit offset
   * @return true if padding bits are detected
   */
  public boolean isPaddingAt(int startIndex) {
    int endIndex = startIndex + 3;
    // Three full bits must be present; a shorter tail is never treated as padding.
    if (endIndex > bits.getSize()) {
      return false;
    }
    while (startIndex < endIndex) {
      if (bits.get(startIndex)) {
        return false;
      }
      startIndex++;
    }
    return true;
  }

  /**
   * Determines whether a byte-mode latch escape sequence is present.
   *
   * @param startIndex bit offset
   * @return true if a byte latch is detected
   */
  public boolean isByteLatchAt(int startIndex) {
    if (startIndex + 1 > bits.getSize()) {
      return false;
    }
    // The pattern is 0,0,1,0,0. Bits past the end of the stream are not checked, so a truncated
    // prefix of the pattern still matches.
    for (int offset = 0; offset < 5 && (offset + startIndex) < bits.getSize(); ++offset) {
      if (offset == 2) {
        if (!bits.get(startIndex + 2)) {
          return false;
        }
      } else if (bits.get(offset + startIndex)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Determines whether an alpha-mode latch escape sequence is present.
   *
   * @param startIndex bit offset
   * @return true if an alpha latch is detected
   */
  public boolean isAlphaLatchAt(int startIndex) {
    if (startIndex + 1 > bits.getSize()) {
      return false;
    }
    // The pattern is four zero bits, and a truncated tail of zeros also matches.
    for (int offset = 0; offset < 4; ++offset) {
      if (offset + startIndex >= bits.getSize()) {
        break;
      }
      if (bits.get(offset + startIndex)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks whether an alphanumeric unit can be read at {@code startIndex}.
   *
   * @param startIndex bit offset
   * @return true if a 5- or 6-bit unit is available
   */
  public boolean canReadAlphanumericUnit(int startIndex) {
    if (startIndex + 5 > bits.getSize()) {
      return false;
    }
    int fiveBitValue = readBitsAt(startIndex, 5);
    // The accepted 5-bit range includes 15, which is the '$' form.
    if (fiveBitValue >= 5 && fiveBitValue < 16) {
      return true;
    }
    if (startIndex + 6 > bits.getSize()) {
      return false;
    }
    int sixBitValue = readBitsAt(startIndex, 6);
    // Values 16 to 31 overlap the 5-bit values already accepted, so in practice only 32 to 62
    // reach this line.
    return sixBitValue >= 16 && sixBitValue < 63;
  }

  /**
   * Checks whether a symbol-mode unit can be read at {@code startIndex}.
   *
   * @param startIndex bit offset
   * @return true if a 5/7/8-bit unit is available
   */
  public boolean canReadSymbolUnit(int startIndex) {
    if (startIndex + 5 > bits.getSize()) {
      return false;
    }
    int fiveBitValue = readBitsAt(startIndex, 5);
    if (fiveBitValue >= 5 && fiveBitValue < 16) {
      return true;
    }
    if (startIndex + 7 > bits.getSize()) {
      return false;
    }
    int sevenBitValue = readBitsAt(startIndex, 7);
    if (sevenBitValue >= 64 && sevenBitValue < 116) {
      return true;
    }
    if (startIndex + 8 > bits.getSize()) {
      return false;
    }
    int eightBitValue = readBitsAt(startIndex, 8);
    return eightBitValue >= 232 && eightBitValue < 253;
  }

  /**
   * Checks whether a two-digit numeric unit can be read at {@code startIndex}.
   *
   * @param startIndex bit offset
   * @return true if a numeric unit can be read
   */
  public boolean canReadTwoDigitUnit(int startIndex) {
    if (startIndex + 7 > bits.getSize()) {
      // A short tail only needs 4 bits, which matches the fallback path in readTwoDigitUnit.
      return startIndex + 4 <= bits.getSize();
    }
    for (int testBit = startIndex; testBit < startIndex + 3; ++testBit) {
      if (bits.get(testBit)) {
        return true;
      }
    }
    return bits.get((startIndex + 3));
  }

  /**
   * Decodes an alphanumeric segment until a latch or end is reached.
   *
   * @return decode step describing progress and completion
   */
  public DecodeStep readAlphaSegment() {
    while (canReadAlphanumericUnit(modeCursor.getPosition())) {
      CharacterUnit unit = readAlphanumericUnit(modeCursor.getPosition());
      modeCursor.setPosition(unit.getEndIndex());
      if (unit.isTerminator()) {
        DecodedSegment segment = new DecodedSegment(
            modeCursor.getPosition(),
            resultBuffer.toString());
        return new DecodeStep(segment, true);
      }
      resultBuffer.append(unit.getChar());
    }
    if (isPaddingAt(modeCursor.getPosition())) {
      modeCursor.advance(3);
      // Three zero bits are consumed before the cursor skips further padding.
      modeCursor.skipPadding();
    } else if (isByteLatchAt(modeCursor.getPosition())) {
      // The cursor is clamped to the stream end so that a latch truncated at the tail cannot move
      // it past l().
      if (modeCursor.getPosition() + 5 < bits.getSize()) {
        modeCursor.advance(5);
      } else {
        modeCursor.setPosition(bits.getSize());
      }
      modeCursor.latchToByteMode();
    }
    return new DecodeStep();
  }

  /**
   * Decodes the next segment in the stream according to the active mode.
   * Stops once a segment is finished or a pass makes no progress.
   *
   * @return decoded segment
   * @throws FormatException if the segment is malformed
   */
  public DecodedSegment decodeNext() throws FormatException {
    while (true) {
      int startPos = modeCursor.getPosition();
      DecodeStep step;
      boolean isDone;
      if (modeCursor.isAlphaMode()) {
        step = readAlphaSegment();
        isDone = step.isDone();
      } else if (modeCursor.isSymbolMode()) {
        step = readSymbolSegment();
        isDone = step.isDone();
      } else {
        step = readNumericSegment();
        isDone = step.isDone();
      }
      // Returns when a pass makes no progress or finishes a segment; otherwise it loops so that a
      // latch can switch the reader.
      if (startPos == modeCursor.getPosition() || isDone) {
        return step.getSegment();
      }
    }
  }

  /**
   * Decodes a symbol-mode segment until a latch or end is reached.
   *
   * @return decode step describing progress and completion
   * @throws FormatException if the segment is malformed
   */
  public DecodeStep readSymbolSegment() throws FormatException {
    while (canReadSymbolUnit(modeCursor.getPosition())) {
      CharacterUnit unit = readSymbolUnit(modeCursor.getPosition());
      modeCursor.setPosition(unit.getEndIndex());
      if (unit.isTerminator()) {
        DecodedSegment seg = new DecodedSegment(
            modeCursor.getPosition(),
            resultBuffer.toString());
        return new DecodeStep(seg, true);
      }
      resultBuffer.append(unit.getChar());
    }
    if (isPaddingAt(modeCursor.getPosition())) {
      modeCursor.advance(3);
      modeCursor.skipPadding();
    } else if (isByteLatchAt(modeCursor.getPosition())) {
      if (modeCursor.getPosition() + 5 < bits.getSize()) {
        modeCursor.advance(5);
      } else {
        modeCursor.setPosition(bits.getSize());
      }
      modeCursor.latchToNextMode();
    }
    return new DecodeStep();
  }

  /**
   * Decodes a numeric segment until a latch or end is reached.
   *
   * @return decode step describing progress and completion
   */
  public DecodeStep readNumericSegment() throws FormatException {
    while (canReadTwoDigitUnit(modeCursor.getPosition())) {
      TwoDigitUnit unit = readTwoDigitUnit(modeCursor.getPosition());
      modeCursor.setPosition(unit.getPosition());
      if (unit.isEnd()) {
        DecodedSegment seg = unit.hasSingleValue()
            ? new DecodedSegment(modeCursor.getPosition(), resultBuffer.toString())
            : new DecodedSegment(modeCursor.getPosition(), resultBuffer.toString(), unit.getValue());
        return new DecodeStep(seg, true);
      }
      resultBuffer.append(unit.getFirstChar());
      if (unit.hasSingleValue()) {
        DecodedSegment seg = new DecodedSegment(modeCursor.getPosition(), resultBuffer.toString());
        return new DecodeStep(seg, true);
      }
      // The second digit is appended only when the unit holds two values; a single value ends the
      // segment.
      resultBuffer.append(unit.getValue());
    }
    if (isAlphaLatchAt(modeCursor.getPosition())) {
      // The mode is switched before the 4 latch bits are consumed, and the position is not checked
      // against the stream end.
      modeCursor.latchToNextMode();
      modeCursor.advance(4);
    }
    return new DecodeStep();
  }
}
