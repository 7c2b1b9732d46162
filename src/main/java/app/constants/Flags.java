/*
 * Shared state, alignment and orientation ints plus byte codes from -1 to 5. Values overlap across
 * groups, so 0 is STATE_IDLE, ALIGN_START or ORIENT_HORIZONTAL depending on context.
 */
package app.constants;

public interface Flags
{
    int STATE_IDLE          = 0x0000;
    int STATE_ACTIVE        = 0x0001;

    int ALIGN_START         = 0x0000;
    int ALIGN_END           = 0x0001;
    int ALIGN_CENTER        = 0x0002;

    int ORIENT_HORIZONTAL   = 0x0000;
    int ORIENT_VERTICAL     = 0x0001;
    int ORIENT_BOTH         = 0x0002;

    byte CODE_NONE          = -1;
    byte CODE_ZERO          = 0;
    byte CODE_ONE           = 1;
    byte CODE_TWO           = 2;
    byte CODE_THREE         = 3;
    byte CODE_FOUR          = 4;
    byte CODE_FIVE          = 5;
}
