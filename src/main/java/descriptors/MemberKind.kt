package descriptors

/** How a member came to be: declared, faked by inheritance, delegated or synthesized. */
enum class MemberKind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }
